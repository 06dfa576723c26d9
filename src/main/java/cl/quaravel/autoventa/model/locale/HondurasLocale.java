/*
 * Fixed settings for Honduras: two decimals, comma thousands and dot decimal separators, and an "L
 * " symbol. VAT is named IVA and returned as a fraction, so 1000 × 0.15 = 150.
 */
package cl.quaravel.autoventa.model.locale;

public class HondurasLocale implements LocaleInterface {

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
        return "L ";
    }

    @Override
    public String getCurrencyFormat() {
        return "L ###,###.##";
    }

    @Override
    public String getLanguageCode() {
        return "es-HN";
    }

    @Override
    public String getLocaleName() {
        return "Honduras";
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
		return 0.15f;
	}	
}
