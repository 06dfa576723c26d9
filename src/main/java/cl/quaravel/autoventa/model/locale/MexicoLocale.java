/*
 * Fixed settings for Mexico: two decimals, comma thousands and dot decimal separators, and a "$ "
 * symbol. VAT is named IVA and returned as a fraction, so 1000 × 0.16 = 160.
 */
package cl.quaravel.autoventa.model.locale;

public class MexicoLocale implements LocaleInterface {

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
        return "$ ";
    }

    @Override
    public String getCurrencyFormat() {
        return "$ ###,###.##";
    }

    @Override
    public String getLanguageCode() {
        return "es-MX";
    }

    @Override
    public String getLocaleName() {
        return "México";
    }

    @Override
    public String getCurrencyThousandsSeparator() {
        return ",";
    }

	@Override
	public String getVATName() {
		return "IVA";
	}
	
	@Override
	public float getVATPercentage() {
		return 0.16f;
	}	
}
