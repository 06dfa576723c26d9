/*
 * Builds the byte commands for a balance report on a receipt printer. The report has a title with
 * a rule line, the current date and the session user's name, then one row per item, with line
 * feeds around each part. GenericDocumentPrinter calls getByteArrayList only when it sends the
 * data, so the date is taken at print time.
 */
package cl.quaravel.autoventa.printer;

import android.content.Context;

import cl.quaravel.autoventa.BalanceReportListItemInterface;
import cl.quaravel.autoventa.view.custom.StrUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.posprinter.utils.DataForSendToPrinterPos80;

public class BalanceReportPrinter extends GenericDocumentPrinter {
    ArrayList<BalanceReportListItemInterface> items;
    String title;

    public BalanceReportPrinter(Context context, ArrayList<BalanceReportListItemInterface> items, String title) {
        super(context);
        this.items = items;
        this.title = title;
    }

    @Override
    protected List<byte[]> getByteArrayList() {

        List<byte[]> list = new ArrayList<byte[]>();

        // SimpleDateFormat prints the full year for a pattern of three y letters. Only exactly two
        // letters would shorten it.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyy HH:mm:ss");
        String currentDateandTime = sdf.format(new Date());


        list.add(DataForSendToPrinterPos80.initializePrinter());

        list.add(DataForSendToPrinterPos80.selectAlignment(0));

        list.add(DataForSendToPrinterPos80.selectCharacterSize(10));
        list.add(StrUtils.strTobytes(title));


        list.add(StrUtils.strTobytes("\n================="));
        list.add(DataForSendToPrinterPos80.printAndFeedLine());

        list.add(DataForSendToPrinterPos80.printAndFeedLine());


        list.add(DataForSendToPrinterPos80.selectAlignment(0));
        list.add(DataForSendToPrinterPos80.selectCharacterSize(8));
        list.add(StrUtils.strTobytes(String.format("FECHA: %s hrs.\n",currentDateandTime)));
        // user is taken from the session when the printer is constructed, so it names whoever was
        // logged in at that moment.
        list.add(StrUtils.strTobytes(String.format("VENDEDOR: %s\n", user.getName())));


        list.add(DataForSendToPrinterPos80.printAndFeedLine());
        list.add(DataForSendToPrinterPos80.printAndFeedLine());

        for (BalanceReportListItemInterface reportListItem : items) {
            // The label is padded or cut to exactly 38 characters, then two spaces and the value,
            // so values line up in one column. Example: a 50-character label prints only its first
            // 38 characters.
            list.add(StrUtils.strTobytes(String.format("%-38.38s  %s\n", reportListItem.getData(), reportListItem.getValue())));
        }
        list.add(DataForSendToPrinterPos80.printAndFeedLine());

        list.add(DataForSendToPrinterPos80.printAndFeedLine());
        list.add(DataForSendToPrinterPos80.printAndFeedLine());




        return list;

    }


}
