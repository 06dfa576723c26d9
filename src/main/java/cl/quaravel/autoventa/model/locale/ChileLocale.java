/*
 * Fixed settings for Chile: whole-peso amounts with no decimals, dot thousands and comma decimal
 * separators, and a "$ " symbol. The format pattern "$ ###,###" matches the zero-decimal setting.
 * VAT is named IVA.
 */
package cl.quaravel.autoventa.model.locale;

public class ChileLocale implements LocaleInterface {

	public ChileLocale() {
	}

	@Override
	public int getCurrencyDecimals() {
		return 0;
	}

	/*
	 * (non-Javadoc)
	 * @see cl.quaravel.autoventa.model.locale.LocaleInterface#getCurrencyDecimalSeparator()
	 */
	@Override
	public String getCurrencyDecimalSeparator() {
		return ",";
	}

	@Override
	public String getCurrencyThousandsSeparator() {
		return ".";
	}	
	
	/*
	 * (non-Javadoc)
	 * @see cl.quaravel.autoventa.model.locale.LocaleInterface#getCurrencySymbol()
	 */
	@Override
	public String getCurrencySymbol() {
		return "$ ";
	}

	/*
	 * (non-Javadoc)
	 * @see cl.quaravel.autoventa.model.locale.LocaleInterface#getCurrencyFormat()
	 */
	@Override
	public String getCurrencyFormat() {
		return "$ ###,###";
	}

	/*
	 * (non-Javadoc)
	 * @see cl.quaravel.autoventa.model.locale.LocaleInterface#getLanguageCode()
	 */
	@Override
	public String getLanguageCode() {
		return "es-CL";
	}

	/*
	 * (non-Javadoc)
	 * @see cl.quaravel.autoventa.model.locale.LocaleInterface#getLocaleName()
	 */
	@Override
	public String getLocaleName() {
		return "Chile";
	}

	@Override
	public String getVATName() {
		return "IVA";
	}
	
	public float getVATPercentage() {
		return 0.19f;
	}	
}
