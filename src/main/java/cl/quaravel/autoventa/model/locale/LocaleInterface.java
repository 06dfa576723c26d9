package cl.quaravel.autoventa.model.locale;

public interface LocaleInterface {

	/**
	 * Returns the number of decimals to be used in the currency formatter.
	 * 
	 * @return number.
	 */
	public int getCurrencyDecimals();

	/**
	 * Returns the decimal separator.
	 * 
	 * @return string.
	 */
	public String getCurrencyDecimalSeparator();
	
	/**
	 * Returns the thousands separator.
	 * 
	 * @return string.
	 */	
	public String getCurrencyThousandsSeparator();

	/**
	 * Returns the currency symbol.
	 * 
	 * @return string.
	 */
	public String getCurrencySymbol();

	/**
	 * Returns the currency format.
	 * 
	 * @return string.
	 */
	public String getCurrencyFormat();

	public String getLanguageCode();

	public String getLocaleName();
	
	public String getVATName();
	
	public float getVATPercentage();
}
