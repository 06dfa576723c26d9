/*
 * Prints a stock report: a title, the seller name and print time, then one row per product
 * measurement unit with the inherited user's stock in that unit. The caller must set the unit list
 * with setPmuList before getByteArrayList runs. The loop reads the list directly, so a null list
 * throws NullPointerException.
 */
package cl.quaravel.autoventa.printer;

import android.content.Context;

import cl.quaravel.autoventa.AVDao;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.ProductRepository;
import cl.quaravel.autoventa.db.dao.ProductMeasurementUnit;
import cl.quaravel.autoventa.view.custom.StrUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.posprinter.utils.DataForSendToPrinterPos80;

public class StockPrinter extends GenericDocumentPrinter {

    ArrayList<ProductMeasurementUnit> pmuList;
    DaoSession ds;

    public StockPrinter(Context context) {
        super(context);
        AVDao avDao = new AVDao(context);
        ds = avDao.getSession();
    }

    public void setPmuList(ArrayList<ProductMeasurementUnit> pmuList) {
        this.pmuList = pmuList;
    }

    @Override
    protected List<byte[]> getByteArrayList() {

        List list = new ArrayList<byte[]>();

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyy HH:mm:ss");
        // The print time is taken when the bytes are built, not when the printer is constructed.
        String printDate = sdf.format(new Date());


        list.add(DataForSendToPrinterPos80.initializePrinter());

        /***** HEADER *****/
        // set left alignment
        list.add(DataForSendToPrinterPos80.selectAlignment(0));

        /* print title with larger characters */
        list.add(DataForSendToPrinterPos80.selectCharacterSize(10));
        list.add(StrUtils.strTobytes("STOCK"));

        list.add(StrUtils.strTobytes("\n========="));
        list.add(DataForSendToPrinterPos80.printAndFeedLine());
        list.add(DataForSendToPrinterPos80.printAndFeedLine());

        /* set left align (default) */
        list.add(DataForSendToPrinterPos80.selectAlignment(0));
        list.add(DataForSendToPrinterPos80.selectCharacterSize(8));
        // user is the inherited field and is dereferenced here without a null check, unlike the
        // footer code of the request printer.
        list.add(StrUtils.strTobytes(String.format("VENDEDOR: %s\n", user.getName())));
        list.add(StrUtils.strTobytes(String.format("IMPRESION: %s hrs.\n", printDate)));
        list.add(DataForSendToPrinterPos80.printAndFeedLine());
        list.add(DataForSendToPrinterPos80.printAndFeedLine());

        for (ProductMeasurementUnit pmu : pmuList) {
            // Each row pads the product name to 37 columns and right-aligns the stock in 10 with
            // two decimals, 47 columns in all: a stock of 12.5 becomes "     12.50". Each row
            // makes its own repository lookup for the unit id and user.
            list.add(StrUtils.strTobytes(String.format(
                    "%-37s%10.2f\n",
                    pmu.getProduct().getName(),
                    ProductRepository.getProductUserStockForMU(this.context, pmu.getId(), this.user)

            )));
        }

        list.add(DataForSendToPrinterPos80.printAndFeedLine());
        list.add(DataForSendToPrinterPos80.printAndFeedLine());
        list.add(DataForSendToPrinterPos80.printAndFeedLine());

        return list;

    }
}
