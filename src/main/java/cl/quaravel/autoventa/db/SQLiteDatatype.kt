package cl.quaravel.autoventa.db

/**
 * SQLite column types used by the migrations (greenDAO stores booleans as INTEGER).
 */
enum class SQLiteDatatype(val value: String) {
    BOOLEAN("INTEGER"),
    INTEGER("INTEGER"),
    REAL("REAL"),
    TEXT("TEXT")
}
