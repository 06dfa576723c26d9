/*
 * Holds one client visit as mutable fields; the coordinates, category and survey answer may be
 * null.
 */
package cl.quaravel.autoventa

class ClientVisit(var clientId: Long,
                  var dispatch_address_id: Long,
                  var origination_lat: Double?,
                  var origination_lng: Double?,
                  var comments: String,
                  var scheduled_visit_id: Long,
                  var category_id: Long?,
                  var survey_answer_id: Long?) {
}
