/*
 * Shows active products from the local database as a two-column staggered grid or a plain list,
 * plus a list of categories, scoped to a category read from the arguments. onViewCreated calls
 * initViews, which reads the arguments, shows one of the two product views, sets up all three
 * adapters and does the first load. Every reload goes through loadProducts, which fills both
 * product adapters with the same items and the category adapter with the subcategories of the
 * current category. Taps go to the host context, which onAttach requires to implement
 * OnFragmentInteractionListener. The adapter factories and getProducts are open for subclasses.
 */
package cl.quaravel.autoventa.view.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cl.quaravel.autoventa.AVDao
import cl.quaravel.autoventa.databinding.FragmentProductsBinding
import cl.quaravel.autoventa.db.ProductCategoryDao
import cl.quaravel.autoventa.db.ProductDao
import cl.quaravel.autoventa.db.dao.Product
import cl.quaravel.autoventa.db.dao.ProductCategory
import cl.quaravel.autoventa.view.adapters.CategoriesAdapter
import cl.quaravel.autoventa.view.adapters.ProductCatalogGridAdapter
import cl.quaravel.autoventa.view.adapters.ProductCatalogListAdapter

/**
 * Bundle keys written by newInstance and read back in initViews.
 */
private const val ARG_CATEGORY_ID = "category_id"
private const val ARG_GRID_MODE = "grid_mode"
private const val ARG_ORDER_BY_CODE = "order_by_code"

/**
 * A simple [Fragment] subclass.
 * Use the [ProductsFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
open class ProductsFragment : Fragment() {

    lateinit var listAdapter: ProductCatalogListAdapter
    lateinit var gridAdapter: ProductCatalogGridAdapter
    lateinit var categoriesAdapter: CategoriesAdapter
    lateinit var dao: AVDao
    /**
     * When true, getProducts drops the category filter and getCategories returns an empty list;
     * set through showHighlighted.
     */
    var ignoreCategory = false
    var orderByCode = false
    private var _binding: FragmentProductsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * 0 selects items with no category or parent (an IS NULL match); any other value, including
     * null, is matched with eq.
     */
    private var categoryId: Long? = null
    var gridMode: Boolean = true
    private var listener: OnFragmentInteractionListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentProductsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
    }

    fun initViews() {
        dao = AVDao(context)

        arguments?.let {
            // getLong gives 0 when the key is absent, which selects uncategorized products;
            // without any arguments categoryId stays null.
            categoryId = it.getLong(ARG_CATEGORY_ID)
            gridMode = it.getBoolean(ARG_GRID_MODE)
            orderByCode = it.getBoolean(ARG_ORDER_BY_CODE)
        }

        // Exactly one of the two product views is visible, while both are still filled by
        // loadProducts.
        binding.list.visibility = if (gridMode) View.GONE else View.VISIBLE
        binding.grid.visibility = if (gridMode) View.VISIBLE else View.GONE


        listAdapter = getCatalogListAdapter()
        binding.list.adapter = listAdapter
        binding.list.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                listener?.onProductSelected(parent.adapter.getItem(position) as Product)
            }

        binding.grid.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        gridAdapter = getCatalogGridAdapter()
        binding.grid.adapter = gridAdapter
        // Grid taps bypass AdapterView and reach the listener through this callback instead.
        gridAdapter.clickListener = object: ProductCatalogGridAdapter.OnProducSelectedtListener {
            override fun onProductClick(product: Product) {
                listener?.onProductSelected(product)
            }
        }

        // Starts empty; loadProducts fills it from getCategories.
        categoriesAdapter = CategoriesAdapter(requireContext(), ArrayList())
        binding.listCategories.adapter = categoriesAdapter
        binding.listCategories.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                listener!!.onCategorySelected(parent.adapter.getItem(position) as ProductCategory)
            }

        // A null query skips the text filter, so this shows all active products in the current
        // category.
        updateItems(null)
    }

    open fun getCatalogListAdapter(): ProductCatalogListAdapter {
        return ProductCatalogListAdapter(
            context,
            ArrayList()
        )
    }

    open fun getCatalogGridAdapter(): ProductCatalogGridAdapter {
        return ProductCatalogGridAdapter(
            requireContext(),
            ArrayList<Product>()
        )
    }

    /**
     * Only active, highlighted products, with no category filter and no explicit order.
     */
    fun getHighlightedProducts(): List<Product> {
        return dao.session.productDao.queryBuilder().where(
            ProductDao.Properties.Active.eq(true),
            ProductDao.Properties.Highlighted.eq(true)
        ).list()
    }

    /**
     * Conditions are ANDed; for example, query "ab", categoryId 5 and orderByCode false give
     * active products whose code, name, brand or description contains "ab", in category 5, sorted
     * by name.
     */
    open fun getProducts(query: String?): List<Product> {
        val queryBuilder =
            dao.session.productDao.queryBuilder().where(ProductDao.Properties.Active.eq(true))

        if (query != null) {
            queryBuilder.whereOr(
                ProductDao.Properties.Code.like("%$query%"),
                ProductDao.Properties.Name.like("%$query%"),
                ProductDao.Properties.Brand.like("%$query%"),
                ProductDao.Properties.Description.like("%$query%")

            )
        }

        if (!ignoreCategory) {
            // Only 0 goes to the IS NULL branch; for example, 7 filters on category 7.
            if (categoryId == null || categoryId != 0L) {
                queryBuilder.where(ProductDao.Properties.Category_id.eq(categoryId))
            } else {
                queryBuilder.where(ProductDao.Properties.Category_id.isNull)
            }
        }

        if (orderByCode) {
            queryBuilder.orderAsc(ProductDao.Properties.Code)
        } else {
            queryBuilder.orderAsc(ProductDao.Properties.Name)
        }
        return queryBuilder.list()
    }

    fun getCategories(): List<ProductCategory> {
        if (ignoreCategory) {
            return ArrayList()
        }

        val queryBuilder = dao.session.productCategoryDao.queryBuilder()

        // Same rule as in getProducts: categoryId 0 lists top-level categories, any other value
        // lists that category's children.
        if (categoryId == null || categoryId != 0L) {
            queryBuilder.where(ProductCategoryDao.Properties.Father_id.eq(categoryId))
        } else {
            queryBuilder.where(ProductCategoryDao.Properties.Father_id.isNull)
        }

        queryBuilder.orderAsc(ProductCategoryDao.Properties.Name)

        return queryBuilder.list()
    }

    fun updateItems(query: String?) {
        val items = getProducts(query)
        loadProducts(items)
    }

    private fun loadProducts(items: List<Product>) {
        // Each adapter is cleared before being refilled, so results replace the previous ones
        // instead of adding to them.
        listAdapter.clear()
        listAdapter.addAll(items)
        listAdapter.notifyDataSetChanged()

        // The grid adapter exposes its backing list, which is edited directly before the refresh.
        gridAdapter.items.clear()
        gridAdapter.items.addAll(items)
        gridAdapter.notifyDataSetChanged()

        categoriesAdapter.clear()
        categoriesAdapter.addAll(getCategories())
        categoriesAdapter.notifyDataSetChanged()
    }

    fun showHighlighted(highlighted: Boolean) {
        // The flag is set before loading because loadProducts calls getCategories, which returns
        // an empty list while it is true; turning it off restores the category filter and the
        // normal product query.
        ignoreCategory = highlighted
        if (highlighted) {
            loadProducts(getHighlightedProducts())
        } else
            updateItems(null)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throwing here means that the listener is set for as long as the fragment is attached.
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // After detach, product taps do nothing because of the safe call on listener.
        listener = null
    }

    /**
     * Must be implemented by the host context; receives the tapped product or category.
     */
    interface OnFragmentInteractionListener {
        fun onProductSelected(product: Product)
        fun onCategorySelected(category: ProductCategory)
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param categoryId Category whose products are shown.
         * @param gridMode Whether products are shown as a grid instead of a list.
         * @param orderByCode Whether products are ordered by code instead of by name.
         * @return A new instance of fragment ProductsFragment.
         */
        @JvmStatic
        fun newInstance(categoryId: Long, gridMode: Boolean, orderByCode: Boolean) =
            ProductsFragment().apply {
                // Values go into the arguments bundle, which the framework keeps across fragment
                // recreation, and initViews reads them back.
                arguments = Bundle().apply {
                    putLong(ARG_CATEGORY_ID, categoryId)
                    putBoolean(ARG_GRID_MODE, gridMode)
                    putBoolean(ARG_ORDER_BY_CODE, orderByCode)
                }
            }
    }
}
