package cl.quaravel.autoventa.db;

import android.content.Context;

import cl.quaravel.autoventa.db.dao.PriceList;
import cl.quaravel.autoventa.db.dao.ProductInList;
import cl.quaravel.autoventa.db.dao.VolumeDiscountSection;

public class PriceListRepository {

    public static PriceList getBasePriceList(Context context) {
        return PriceList.getBase(DBWrapper.getDaoSession(context));
    }

    /**
     * The discount (as a ratio, e.g. 0.05) of the largest volume section of the price that the quantity reaches;
     * 0 without one. Sections keep their discount as a percentage.
     */
    public static float getVolumeDiscountPercentage(DaoSession daoSession, ProductInList productInList, float quantity) {
        if (productInList == null) {
            return 0;
        }
        VolumeDiscountSection section = daoSession.getVolumeDiscountSectionDao().queryBuilder()
                .where(VolumeDiscountSectionDao.Properties.Product_in_list_id.eq(productInList.getId()),
                        VolumeDiscountSectionDao.Properties.Quantity.le(quantity))
                .orderDesc(VolumeDiscountSectionDao.Properties.Quantity)
                .limit(1)
                .unique();
        return section == null ? 0 : section.getDiscount() / 100f;
    }
}
