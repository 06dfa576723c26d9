/*
 * Lays out a client return slip as printer byte commands. The slip has a heading, the return's
 * stored date and the seller, then the client's name, RUT and address, and comments when present.
 * One row per returned product follows, then a total. Client data is reached through the return's
 * dispatch address, so the layout needs an address with a client. Connecting and sending are left
 * to GenericDocumentPrinter.
 */
package cl.quaravel.autoventa.printer;

import android.content.Context;

import cl.quaravel.autoventa.db.dao.ClientReturn;
import cl.quaravel.autoventa.db.dao.ClientReturnLine;
import cl.quaravel.autoventa.view.custom.StrUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.posprinter.utils.DataForSendToPrinterPos80;

public class ClientReturnPrinter extends GenericDocumentPrinter {

    ClientReturn clientReturn;

    public ClientReturnPrinter(Context context, ClientReturn clientReturn) {
        super(context);
        this.clientReturn = clientReturn;

    }

    @Override
    protected List<byte[]> getByteArrayList() {

        List<byte[]> list = new ArrayList<byte[]>();

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyy HH:mm:ss");
        sdf.format(new Date());


        list.add(DataForSendToPrinterPos80.initializePrinter());
        list.add(DataForSendToPrinterPos80.selectAlignment(0));

        list.add(DataForSendToPrinterPos80.selectCharacterSize(10));
        list.add(StrUtils.strTobytes("Devolución de productos"));


        list.add(StrUtils.strTobytes("\n================="));
        list.add(DataForSendToPrinterPos80.printAndFeedLine());

        list.add(DataForSendToPrinterPos80.printAndFeedLine());

        list.add(DataForSendToPrinterPos80.selectAlignment(0));
        list.add(DataForSendToPrinterPos80.selectCharacterSize(8));
        // The date is the return's stored created_at printed with %s, so it shows that value's
        // string form, not the print time.
        list.add(StrUtils.strTobytes(String.format("FECHA: %s\n", clientReturn.getCreated_at())));
        list.add(StrUtils.strTobytes(String.format("VENDEDOR: %s\n", user.getName())));


        list.add(DataForSendToPrinterPos80.printAndFeedLine());
        list.add(DataForSendToPrinterPos80.printAndFeedLine());


        list.add(StrUtils.strTobytes(String.format("Cliente: %s\n", clientReturn.getDispatchAddress().getClient().getName())));
        list.add(StrUtils.strTobytes(String.format("RUT: %s\n", clientReturn.getDispatchAddress().getClient().getRut())));
        list.add(StrUtils.strTobytes(String.format("Dirección: %s\n", clientReturn.getDispatchAddress().getDisplayAddress())));
        // The comments line is left out only when comments are null.
        if (clientReturn.getComments()!=null)
        list.add(StrUtils.strTobytes(String.format("Comentarios: %s\n", clientReturn.getComments())));

        list.add(DataForSendToPrinterPos80.printAndFeedLine());
        list.add(DataForSendToPrinterPos80.printAndFeedLine());
        list.add(StrUtils.strTobytes("Productos"));

        list.add(StrUtils.strTobytes("\n================="));
        list.add(DataForSendToPrinterPos80.printAndFeedLine());

        for (ClientReturnLine requestLine : clientReturn.getLines()) {
            // Row layout: quantity 4 wide with one decimal, unit name padded to 4, product name
            // cut to 25 and padded to 26, then the total in 7 places with no decimals after a $.
            // Example: a 30-character product name prints its first 25 characters. A longer unit
            // name or amount widens the row instead of being cut.
            list.add(StrUtils.strTobytes(String.format("%4.1f %-4s %-26s  $%7.0f\n", requestLine.getQuantity(), requestLine.getPmu().getMeasurementUnit().getName(), requestLine.getPmu().getProduct().getName().substring(0, Math.min(25, requestLine.getPmu().getProduct().getName().length())), requestLine.getTotalAmount())));
        }

        // Row fields before the $ take 4+1+4+1+26+2 = 38 characters. The 38 spaces here put the
        // underline under the amounts, and "TOTAL " plus 32 spaces is also 38, so the total lines
        // up too.
        list.add(StrUtils.strTobytes(String.format("%38s________\n", "")));
        list.add(StrUtils.strTobytes(String.format("TOTAL %32s$%7.0f", "", clientReturn.getTotalAmount())));

        list.add(DataForSendToPrinterPos80.printAndFeedLine());
        list.add(DataForSendToPrinterPos80.printAndFeedLine());

        list.add(DataForSendToPrinterPos80.printAndFeedLine());
        list.add(DataForSendToPrinterPos80.printAndFeedLine());


        return list;

    }


}
