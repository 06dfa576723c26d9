/*
 * Keeps at most one waste line per unit in a product waste, setting its quantity or removing it.
 */
package cl.quaravel.autoventa.db;

import cl.quaravel.autoventa.db.dao.ProductWaste;
import cl.quaravel.autoventa.db.dao.ProductWasteLine;

public class ProductWasteRepository {

    /** Sets the wasted quantity of the unit in the waste (the line goes away at 0). */
    public static void addWastedQ(DaoSession daoSession, ProductWaste productWaste, float q, Long pmuId) {
        ProductWasteLineDao lineDao = daoSession.getProductWasteLineDao();
        // Looks up the line for this waste and unit; unique returns null when none matches.
        ProductWasteLine line = lineDao.queryBuilder()
                .where(ProductWasteLineDao.Properties.Product_waste_android_id.eq(productWaste.getAndroid_id()),
                        ProductWasteLineDao.Properties.Pmu_id.eq(pmuId))
                .unique();
        // Exactly zero removes the line; any other value, negative included, is stored.
        if (Float.compare(q, 0) == 0) {
            if (line != null) {
                lineDao.delete(line);
            }
        } else {
            if (line == null) {
                line = new ProductWasteLine();
                line.setProduct_waste_android_id(productWaste.getAndroid_id());
                line.setPmu_id(pmuId);
            }
            line.setQuantity(q);
            // Inserts a new line or overwrites the found line's row by its id.
            lineDao.insertOrReplace(line);
        }
        productWaste.resetLines();
    }
}
