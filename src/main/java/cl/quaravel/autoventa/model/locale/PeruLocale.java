/*
 * Fixed settings for Peru: two decimals, comma thousands and dot decimal separators, and an "S/ "
 * symbol. The tax is named IGV rather than IVA and returned as a fraction, so 1000 × 0.18 = 180.
 */
package cl.quaravel.autoventa.model.locale;

public class PeruLocale implements LocaleInterface {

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
        return "S/ ";
    }

    @Override
    public String getCurrencyFormat() {
        return "S/ ###,###.##";
    }

    @Override
    public String getLanguageCode() {
        return "es-PE";
    }

    @Override
    public String getLocaleName() {
        return "Perú";
    }

    @Override
    public String getCurrencyThousandsSeparator() {
        return ",";
    }

	@Override
	public String getVATName() {
		return "IGV";
	}
	
	@Override
	public float getVATPercentage() {
		return 0.18f;
	}	
}
