package cl.quaravel.autoventa.view.activities

/**
 * Request codes for the expense activities; TAKE_PHOTO_ACTIVITY_CODE ties the photo activity's
 * result to the expense form.
 */
const val PERMISSIONS_WRITE_EXTERNAL_STORAGE = 2022

const val TAKE_PHOTO_ACTIVITY_CODE = 2023
