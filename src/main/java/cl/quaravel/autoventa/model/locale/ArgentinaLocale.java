/*
 * Fixed settings for Argentina: whole-peso amounts with no decimals, dot thousands and comma
 * decimal separators, and a "$ " symbol. VAT is returned as a fraction, so 1000 × 0.21 = 210.
 */
package cl.quaravel.autoventa.model.locale;

public class ArgentinaLocale implements LocaleInterface {

	@Override
	public int getCurrencyDecimals() {
		return 0;
	}

	@Override
	public String getCurrencyDecimalSeparator() {
		return ",";
	}

	@Override
	public String getCurrencySymbol() {
		return "$ ";
	}

	@Override
	public String getCurrencyFormat() {
		return "$ ###,###";
	}

	@Override
	public String getLanguageCode() {
		return "es-AR";
	}

	@Override
	public String getLocaleName() {
		return "Argentina";
	}

	@Override
	public String getCurrencyThousandsSeparator() {
		return ".";
	}

	@Override
	public String getVATName() {
		return "IVA";
	}

	@Override
	public float getVATPercentage() {
		return 0.21f;
	}

}
