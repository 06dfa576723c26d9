/*
 * Fixed settings for Bolivia: two decimals, comma thousands and dot decimal separators, and a "Bs
 * " symbol. VAT is named IVA and returned as the fraction 0.13.
 */
package cl.quaravel.autoventa.model.locale;

public class BoliviaLocale implements LocaleInterface {

    @Override
    public int getCurrencyDecimals() {
        return 2;
    }

    @Override
    public String getCurrencyDecimalSeparator() {
        return ".";
    }

    @Override
    public String getCurrencySymbol() {
        return "Bs ";
    }

    @Override
    public String getCurrencyFormat() {
        return "Bs ###,###.##";
    }

    @Override
    public String getLanguageCode() {
        return "es-BO";
    }

    @Override
    public String getLocaleName() {
        return "Bolivia";
    }

    @Override
    public String getCurrencyThousandsSeparator() {
        return ",";
    }

	@Override
	public String getVATName() {
		return "IVA";
	}
	
	public float getVATPercentage() {
		return 0.13f;
	}
}
