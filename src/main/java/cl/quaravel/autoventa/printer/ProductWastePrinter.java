/*
 * Prints a product waste record: title, folio, creation date and seller, optional comments, then
 * one line per wasted product with quantity, unit and name. There is no id check as in the payment
 * printers, so any ProductWaste can be printed.
 */
package cl.quaravel.autoventa.printer;

import android.content.Context;

import cl.quaravel.autoventa.db.dao.ProductWaste;
import cl.quaravel.autoventa.db.dao.ProductWasteLine;
import cl.quaravel.autoventa.view.custom.StrUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.posprinter.utils.DataForSendToPrinterPos80;

public class ProductWastePrinter extends GenericDocumentPrinter {

    ProductWaste productWaste;

    /**
     * Only stores the record for getByteArrayList; nothing is checked here.
     */
    public ProductWastePrinter(Context context, ProductWaste productWaste) {

        super(context);

        this.productWaste = productWaste;
    }

    @Override
    protected List<byte[]> getByteArrayList() {

        List<byte[]> list = new ArrayList<byte[]>();

        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyy HH:mm:ss");
        Date date = new Date();
        String formattedDate = dateFormat.format(date);

        list.add(DataForSendToPrinterPos80.initializePrinter());

        list.add(DataForSendToPrinterPos80.selectAlignment(0));

        list.add(DataForSendToPrinterPos80.selectCharacterSize(10));
        list.add(StrUtils.strTobytes("Registro de merma"));
        list.add(StrUtils.strTobytes("\n================="));
        list.add(DataForSendToPrinterPos80.printAndFeedLine());

        list.add(DataForSendToPrinterPos80.printAndFeedLine());

        list.add(DataForSendToPrinterPos80.selectAlignment(0));
        list.add(DataForSendToPrinterPos80.selectCharacterSize(8));

        // Folio and creation date use %s, so a null value shows as the text null.
        list.add(StrUtils.strTobytes(String.format("FOLIO: %s\n", productWaste.getCorrelative())));
        list.add(StrUtils.strTobytes(String.format("FECHA: %s\n", productWaste.getCreated_at())));
        list.add(StrUtils.strTobytes(String.format("VENDEDOR: %s\n", user.getName())));

        list.add(DataForSendToPrinterPos80.printAndFeedLine());
        list.add(DataForSendToPrinterPos80.printAndFeedLine());

        // The comments line appears only when comments are non-null; an empty string still prints
        // the label.
        if (productWaste.getComments() != null) {
            list.add(StrUtils.strTobytes(String.format("Comentarios: %s\n", productWaste.getComments())));
        }

        list.add(DataForSendToPrinterPos80.printAndFeedLine());
        list.add(DataForSendToPrinterPos80.printAndFeedLine());

        list.add(StrUtils.strTobytes("Productos"));
        list.add(StrUtils.strTobytes("\n================="));
        list.add(DataForSendToPrinterPos80.printAndFeedLine());

        for (ProductWasteLine line: productWaste.getLines()) {

            // Quantity takes 4 columns with one decimal and the unit at least 4, left-aligned,
            // while substring cuts the name to its first 33 characters. For example, 12.34 prints
            // as 12.3 and a 40-character name keeps 33. Units longer than 4 are not cut and push
            // the name right.
            list.add(StrUtils.strTobytes(String.format("%4.1f %-4s %-33s \n", line.getQuantity(), line.getPmu().getMeasurementUnit().getName(), line.getPmu().getProduct().getName().substring(0, Math.min(33, line.getPmu().getProduct().getName().length())))));

        }

        list.add(DataForSendToPrinterPos80.printAndFeedLine());
        list.add(DataForSendToPrinterPos80.printAndFeedLine());

        list.add(DataForSendToPrinterPos80.printAndFeedLine());
        list.add(DataForSendToPrinterPos80.printAndFeedLine());

        return list;

    }
}
