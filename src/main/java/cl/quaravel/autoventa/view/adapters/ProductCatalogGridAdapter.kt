/*
 * Shows a grid of products in a RecyclerView, inflating one gi_product cell per item and filling
 * its title, description and image on bind. The title carries the product code only while the
 * shared preference view_product_codes is true, and that preference is read again on every bind.
 * Tapping a cell passes the product to the optional clickListener. Tapping the image opens a
 * full-screen viewer when the product has a non-empty image URL and otherwise falls back to that
 * same listener. Positions index straight into items, and item ids are the product ids.
 */
package cl.quaravel.autoventa.view.adapters

import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView

import cl.quaravel.autoventa.GlideApp
import cl.quaravel.autoventa.R
import cl.quaravel.autoventa.db.dao.Product

import com.stfalcon.imageviewer.StfalconImageViewer

open class ProductCatalogGridAdapter(var context: Context,
                                val items:ArrayList<Product>) :
    RecyclerView.Adapter<ProductCatalogGridAdapter.ProductViewHolder>() {


    /**
     * Optional; while null, taps on a cell, or on an image without a URL, do nothing.
     */
    var clickListener: OnProducSelectedtListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val productView = LayoutInflater.from(context).inflate(R.layout.gi_product, parent, false)

        return ProductViewHolder(productView)
    }


    /**
     * Builds a one-element list so the viewer shows only this product's image, which Glide loads
     * into the view the viewer supplies.
     */
    fun loadImageViewer(product: Product) {
        val imagesList = ArrayList<Product>()
        imagesList.add(product)
        StfalconImageViewer.Builder(context,imagesList){
            view, product ->
            GlideApp.with(context).load(product.image_url).into(view)
        }
            .show()
    }


    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        // Read on each bind, so a changed setting shows up the next time a cell is rebound.
        val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val showCodes = sharedPreferences.getBoolean("view_product_codes", false)

        val product = getItem(position)

        holder.descriptionTV.setText(product.getDescription())
        // With code A12 and name Tea the title is "A12 - Tea"; otherwise it is just "Tea".
        if (showCodes == true){
            holder.titleTV.setText(product.getCode() + " - " + product.getName())
        } else {
            holder.titleTV.setText(product.getName())
        }


        // A null description hides the field with GONE so it takes no space. VISIBLE must be set
        // again here because a recycled holder may have been hidden by an earlier item.
        if (product.getDescription() != null){
            holder.descriptionTV.setVisibility(View.VISIBLE)
            holder.descriptionTV.setText(product.getDescription())
        } else {
            holder.descriptionTV.setVisibility(View.GONE)
        }

        // The launcher icon stays in the cell as a placeholder until Glide finishes loading.
        GlideApp.with(context).load(product.getImage_url()).centerInside().placeholder(R.mipmap.ic_launcher).into(holder.imageIV)

        /**
         * por ahora no mostrar la sección
         */
        holder.bottomSectionView.setVisibility(View.GONE)

        /**
         * ir a product listener
         */
        holder.productView.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {

                // The listener is read at click time, so one assigned after binding still receives
                // taps.
                if (clickListener != null){
                    clickListener!!.onProductClick(product)
                }

            }
        })

        /**
         * ver imagenes
         */
        holder.imageIV.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {


                // Both null and empty URLs count as having no image, and such taps act like a tap
                // on the cell.
                if (product.getImage_url() != null && "" != product.getImage_url()){
                    loadImageViewer(product)
                } else {
                    if (clickListener != null){
                        clickListener!!.onProductClick(product)
                    }
                }

            }
        })



    }

    interface OnProducSelectedtListener{

        fun onProductClick(product: Product)

    }

    /**
     * Looks up the child views once per inflated cell, so binding does not search the view tree
     * each time.
     */
    class ProductViewHolder(var productView: View) : RecyclerView.ViewHolder(productView) {
        var titleTV: TextView
        var descriptionTV: TextView
        var imageIV: ImageView
        var bottomSectionView: View
        var measurementUnitsWrapper: ViewGroup

        init {
            titleTV = productView.findViewById(R.id.product_title)
            descriptionTV = productView.findViewById(R.id.product_description)
            imageIV = productView.findViewById(R.id.product_image)
            bottomSectionView = productView.findViewById(R.id.bottom_section)
            measurementUnitsWrapper = productView.findViewById(R.id.product_measurement_units)
        }

    }

    /**
     * Throws IndexOutOfBoundsException for a position outside items.
     */
    fun getItem(position: Int) : Product {

        return items.get(position)

    }

    /**
     * RecyclerView uses these ids only when stable ids are enabled on the adapter.
     */
    override fun getItemId(position: Int): Long {
        return items.get(position).getId()
    }

    override fun getItemCount(): Int {
        return items.size
    }


}
