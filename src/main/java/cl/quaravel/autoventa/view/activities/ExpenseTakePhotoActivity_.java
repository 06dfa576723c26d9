package cl.quaravel.autoventa.view.activities;

/** The screen ExpenseFormActivity starts; the base binds its own views. */
public final class ExpenseTakePhotoActivity_ extends ExpenseTakePhotoActivity {
}
