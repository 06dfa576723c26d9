/*
 * Fixed settings for international sales: amounts in USD with two decimals and comma thousands and
 * dot decimal separators. The es-CL language code is reused. VAT is 0, so tax computed from it is
 * always zero.
 */
package cl.quaravel.autoventa.model.locale;

public class InternationalLocale implements LocaleInterface {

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
        return "USD ";
    }

    @Override
    public String getCurrencyFormat() {
        return "USD ###,###.##";
    }

    @Override
    public String getLanguageCode() {
        return "es-CL";
    }

    @Override
    public String getLocaleName() {
        return "Internacional";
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
		return  0f;
	}	
}
