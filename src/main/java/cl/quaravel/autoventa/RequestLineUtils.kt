/*
 * Sorts request lines in place by their product's lowercased name or code, and returns the same
 * list instance.
 */
package cl.quaravel.autoventa

import cl.quaravel.autoventa.db.dao.RequestLine

class RequestLineUtils {

    companion object {

        fun orderByProductName(lines: ArrayList<RequestLine>): ArrayList<RequestLine> {
            // A list with zero or one line is returned untouched.
            if (lines.size > 1) {
                // Because sortBy is stable, lines with equal keys keep their relative order.
                lines.sortBy {
                    it.productMeasurementUnit.product.name.lowercase()
                }
            }

            return lines
        }

        fun orderByProductCode(lines: ArrayList<RequestLine>): ArrayList<RequestLine> {
            if (lines.size > 1) {
                lines.sortBy {
                    it.productMeasurementUnit.product.code.lowercase()
                }
            }

            return lines
        }

    }

}
