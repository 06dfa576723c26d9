/*
 * Serves as the salesman's home screen. It checks for a valid session, builds the navigation
 * drawer and action menu from the session user's flags, and hosts either a route fragment or a
 * plain home fragment in the content frame. Each resume refetches the user through UserUpdater,
 * starts the upload service, and refreshes a snackbar that counts requests ready for upload. It
 * also registers a receiver whose onDataUpdated callback refreshes that count again. The user
 * fetch reports back through onSuccessResponse or onRequestFailed, which can redirect to the pause
 * screen or to login. Search, ordering and done-visit actions reach the route fragment only when
 * it is the active one.
 */
package cl.quaravel.autoventa.view.activities.salesman;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import cl.quaravel.autoventa.BusFactory;
import cl.quaravel.autoventa.R;
import cl.quaravel.autoventa.SessionHelper;
import cl.quaravel.autoventa.db.DBUpdater;
import cl.quaravel.autoventa.db.DBWrapper;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.RequestRepository;
import cl.quaravel.autoventa.db.dao.Request;
import cl.quaravel.autoventa.db.dao.SessionUser;
import cl.quaravel.autoventa.receiver.DataUpdateReceiver;
import cl.quaravel.autoventa.receiver.DataUpdatedAwareActivity;
import cl.quaravel.autoventa.service.UploadRequestsService;
import cl.quaravel.autoventa.view.activities.ClientReturnsActivity_;
import cl.quaravel.autoventa.view.activities.ClientsActivity_;
import cl.quaravel.autoventa.view.activities.ExpensesActivity;
import cl.quaravel.autoventa.view.activities.GeneralDiscountsActivity;
import cl.quaravel.autoventa.view.activities.GeolocatableActivity;
import cl.quaravel.autoventa.view.activities.LoginActivity_;
import cl.quaravel.autoventa.view.activities.PaymentsActivity_;
import cl.quaravel.autoventa.view.activities.PendingRequestsActivity_;
import cl.quaravel.autoventa.view.activities.ProductWastesActivity_;
import cl.quaravel.autoventa.view.activities.ProductsActivity_;
import cl.quaravel.autoventa.view.activities.RequestClientSelectorActivity_;
import cl.quaravel.autoventa.view.activities.SettingsActivity;
import cl.quaravel.autoventa.view.activities.UserStockActivity;
import cl.quaravel.autoventa.view.activities.WebAppLinksActivity_;
import cl.quaravel.autoventa.view.activities.pos.POSClientSelectorActivity_;
import cl.quaravel.autoventa.view.activities.request.UnvoicedRequestsActivity_;
import cl.quaravel.autoventa.view.activities.salesman.product_replacement.ProductReplacementActivity_;
import cl.quaravel.autoventa.view.fragments.HomeFragment_;
import cl.quaravel.autoventa.view.fragments.SalesmanRouteFragment;
import cl.quaravel.autoventa.ws.APIConf;
import cl.quaravel.autoventa.ws.RxRequestListener;
import cl.quaravel.autoventa.ws.UserUpdater;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.rollbar.android.Rollbar;

import java.util.ListIterator;

import org.springframework.http.HttpStatus;
import org.springframework.web.client.HttpClientErrorException;

public class SalesmanHomeActivity extends GeolocatableActivity
		implements NavigationView.OnNavigationItemSelectedListener, GeolocatableActivity.GeolocatableHostActivity,
		RxRequestListener<SessionUser>, DataUpdatedAwareActivity {

	/**
	 * Read from the launching intent's "forceUpdate" extra, defaulting to false; when true,
	 * initViews runs updateData before the fragment is added.
	 */
	Boolean forceUpdate = false;

	/**
	 * Shared preferences key for whether completed visits are shown; the route menu reads it with
	 * a default of true.
	 */
	public static final String SHOW_DONE_VISITS_SP = "show_done_visits";

	DaoSession ds;
	DBUpdater dbUpdater;

	Toolbar toolbar;

	View orderingToolbar;

	/**
	 * Holds at most one pending location consumer. requestLocationAndSendTo sets it and the first
	 * delivered location clears it, so a second request made before delivery replaces the first.
	 */
	LocationReceiver locationRequester;

	private SessionUser user;
	DrawerLayout drawer;
	NavigationView navigationView;

	Fragment activeFragment;
	
	private Snackbar pendingRequestsSnackbar;

	private DataUpdateReceiver receiver;

	private IntentFilter receiverFilter;

	private SharedPreferences sharedPreferences;

	private boolean showDoneVisits;

	/**
	 * Stays null until onCreateOptionsMenu runs, which is why configureMenu checks it before
	 * touching any item.
	 */
	private Menu actionsMenu = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);

		forceUpdate = getIntent().getBooleanExtra("forceUpdate", false);

		Rollbar.init(this);

		// Receiver and filter are built once here but registered only in onResume and unregistered
		// in onPause, so update broadcasts reach this activity only while it is in the foreground.
		receiver = new DataUpdateReceiver(this);
		receiverFilter = new IntentFilter();
		receiverFilter.addAction("cl.quaravel.autoventa.requestsUpdated");

		toolbar = findViewById(R.id.toolbar);
		orderingToolbar = findViewById(R.id.ordering_toolbar);
		drawer = findViewById(R.id.drawer_layout);
		
		navigationView = findViewById(R.id.nav_view);

		View doneButton = findViewById(R.id.button_done);
		doneButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				disableOrderMode();
			}
		});

		// Only on API levels above 30 are the Bluetooth connect and scan permissions requested at
		// runtime. The outcome arrives in onRequestPermissionsResult under the request code shared
		// with SettingsActivity.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
			if (
					ActivityCompat.checkSelfPermission(this, android.Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED ||
							ActivityCompat.checkSelfPermission(this, android.Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED
			) {
				ActivityCompat.requestPermissions(this,
						new String[] {
								android.Manifest.permission.BLUETOOTH_CONNECT,
								android.Manifest.permission.BLUETOOTH_SCAN},
						SettingsActivity.BLUETOOTH_CONNECT_SCAN_PERMISSION);
			}
		}

		initViews();

	}

	/**
	 * The session check runs before anything reads the user. Without a valid session the activity
	 * logs out and finishes, leaving the fragment, preferences and snackbar unset.
	 */
	protected void initViews() {

		ds = DBWrapper.getDaoSession(this);

		if(!SessionHelper.hasValidSession(this)) {
			sendToLogin();
			return;
		}

		setSupportActionBar(toolbar);

		user = SessionHelper.getSessionUser();

		// Attaches the user's id, name and email to Rollbar error reports sent from this point on.
		Rollbar.instance().setPersonData(user.getId().toString(), user.getName(), user.getEmail());

		ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
		drawer.setDrawerListener(toggle);
		toggle.syncState();

		navigationView.setNavigationItemSelectedListener(this);
		navigationView.getMenu().findItem(R.id.nav_user_name).setTitle(user.getName());
		navigationView.getMenu().findItem(R.id.account_label).setTitle(String.format("Cuenta (V%s)", "7.34"));

		updateNavigationItems();

		// Payments is removed when the role is missing, or when the role is exactly ROLE_SALESMAN
		// and the user cannot receive payments; any other role keeps it whatever the flag says.
		// Removal is permanent for this menu, unlike the visibility toggles in
		// updateNavigationItems.
		if(user.getRole() == null
				|| (user.getRole().compareTo("ROLE_SALESMAN") == 0
				&& !user.getCan_receive_payments())) {
			navigationView.getMenu().removeItem(R.id.nav_payments);
		}

		if (!user.getCan_receive_client_returns()) {
			navigationView.getMenu().removeItem(R.id.nav_client_return);
		}

		if (forceUpdate) {

			updateData();

		}

		activeFragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);

		if (activeFragment == null) {

			// The same route flag also picks the menu resource in onCreateOptionsMenu, so the
			// route-only actions exist only when this fragment is shown.
			if (user.getHas_salesman_route()) {

				activeFragment = new SalesmanRouteFragment();

			}
			else {

				activeFragment = new HomeFragment_();

			}

			// Uses add, not replace, so it runs only when no fragment was restored.
			getSupportFragmentManager().beginTransaction().add(R.id.content_frame, activeFragment).commit();

		}

		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

		// Created once with empty text and indefinite length. updatePendingRequestsNotification
		// later sets its text and shows or dismisses it. Its "VER" action opens the pending
		// requests list.
		pendingRequestsSnackbar = Snackbar.make(findViewById(R.id.content_frame), "", Snackbar.LENGTH_INDEFINITE);
		pendingRequestsSnackbar.setAction("VER", new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				Intent intent = new Intent(getApplicationContext(), PendingRequestsActivity_.class);
				startActivity(intent);

			}
		});

	}

	/**
	 * For route users the saved preference is copied into showDoneVisits so the toggle title
	 * matches it. For example, a stored true gives "Ocultar completadas".
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		actionsMenu = menu;

		if (user.getHas_salesman_route()) {

			getMenuInflater().inflate(R.menu.home_routes, menu);
			showDoneVisits = sharedPreferences.getBoolean(SHOW_DONE_VISITS_SP, true);
			actionsMenu.findItem(R.id.toggle_done_visits_menu).setTitle(String.format("%s completadas", showDoneVisits ? "Ocultar" : "Mostrar"));

			// Users who cannot sell outside their route lose the new-request action.
			if (!user.getCan_sell_out_of_route()) {
				actionsMenu.findItem(R.id.new_request_menu).setVisible(false);
			}

			MenuItem searchItem = menu.findItem(R.id.action_search);
			SearchView searchView = null;
			if (searchItem != null) {
				searchView = (SearchView) searchItem.getActionView();
			}

			if (searchView != null) {
				SearchView finalSearchView = searchView;
				// Both a submitted query and every text change filter the route list. Submit
				// returns false, so the SearchView still runs its default handling, while a change
				// returns true.
				searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
					@Override
					public boolean onQueryTextSubmit(String query) {

						fragmentStringSearch(query);

						return false;
					}

					@Override
					public boolean onQueryTextChange(String newText) {

						fragmentStringSearch(newText);

						return true;

					}
				});
				finalSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
					@Override
					public boolean onClose() {

						// Closing the search passes an empty query so the full list is shown
						// again.
						fragmentStringSearch("");

						return false;
					}
				});
			}
		}
		else {
			getMenuInflater().inflate(R.menu.home, menu);
		}

		configureMenu();


		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Runs from onCreateOptionsMenu and on every resume. POS is visible only when getPos is
	 * non-null and true, and the unvoiced requests action is always hidden. Both menu resources
	 * must therefore contain action_pos and show_unvoiced_menu.
	 */
	private void configureMenu() {

		if (actionsMenu != null) {

			if (user.getPos() != null && user.getPos()) {

				actionsMenu.findItem(R.id.action_pos).setVisible(true);

			}
			else {

				actionsMenu.findItem(R.id.action_pos).setVisible(false);

			}

			actionsMenu.findItem(R.id.show_unvoiced_menu).setVisible(false);

		}

	}

	/**
	 * Does nothing when the home fragment is active, since only the route fragment takes a query.
	 */
	protected void fragmentStringSearch(String query) {

		if (activeFragment instanceof SalesmanRouteFragment) {

			((SalesmanRouteFragment)activeFragment).setQueryString(query);
			((SalesmanRouteFragment)activeFragment).updateList();

		}

	}

	@Override
	protected void onResume() {
		super.onResume();

		// Refetches the user on every resume; the result arrives later in onSuccessResponse or
		// onRequestFailed.
		new UserUpdater(user.getId(), ds, this)
				.send(this);

		try {
			startService(new Intent(this, UploadRequestsService.class));
		}
		catch(IllegalStateException e) {
			// The system may refuse to start the service; the upload is simply skipped
		}

		updatePendingRequestsNotification();

		configureMenu();

		// Must be balanced by the unregisterReceiver call in onPause, since each resume registers
		// the same receiver again.
		ContextCompat.registerReceiver(this, receiver, receiverFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (SettingsActivity.BLUETOOTH_CONNECT_SCAN_PERMISSION == requestCode) {

			// Shows one toast per denied permission, so denying both gives two toasts.
			for (int i : grantResults) {
				if (i != PackageManager.PERMISSION_GRANTED) {
					Toast.makeText(this, "La App no cuenta con los permisos necesarios para imprimir.", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		BusFactory.getBus().unregister(this);
		unregisterReceiver(receiver);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// dbUpdater is set only by updateData; its dialog is dismissed here so it does not outlive
		// the activity.
		if (dbUpdater != null) {

			dbUpdater.dismissDialog();

		}

	}

	/**
	 * Clears the session, then starts login with new-task and clear-task flags so that Back cannot
	 * return to this screen.
	 */
	private void sendToLogin() {
		SessionHelper.logout(this);
		Intent intent = new Intent(this, LoginActivity_.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
		finish();
	}

	@Override
	public void onBackPressed() {

		if(drawer.isDrawerOpen(GravityCompat.START)) {

			drawer.closeDrawer(GravityCompat.START);

		}
		else {

			super.onBackPressed();

		}

	}

	/**
	 * Refetches the user and starts a full database update; onDestroy dismisses the updater's
	 * dialog.
	 */
	public void updateData() {

		// We get the user again
		new UserUpdater(user.getId(), ds, this).send(this);

		dbUpdater = new DBUpdater(this);
		dbUpdater.execute();

	}

	public void showRouteOnMap() {
		Intent intent = new Intent(this, SalesmanRouteMapActivity_.class);
		startActivity(intent);
	}

	public void startPOS() {
		Intent intent = new Intent(this, POSClientSelectorActivity_.class);
		startActivity(intent);
	}

	// Method for entering order mode
	void orderList() {

		// Swaps the main toolbar for the ordering toolbar, whose done button calls
		// disableOrderMode to reverse this.
		toolbar.setVisibility(View.GONE);
		orderingToolbar.setVisibility(View.VISIBLE);

		if (activeFragment instanceof SalesmanRouteFragment) {

			((SalesmanRouteFragment)activeFragment).enableOrderMode();

		}

	}

	void orderListByDistance() {

		if (activeFragment instanceof SalesmanRouteFragment) {

			((SalesmanRouteFragment)activeFragment).orderByDistance();

		}

	}

	/**
	 * Flips the flag and persists it with commit, which writes synchronously, before the route
	 * list reloads. It relies on actionsMenu, which is set whenever the route menu that offers
	 * this action exists.
	 */
	void toggleDoneVisits() {
		showDoneVisits = !showDoneVisits;
		sharedPreferences.edit().putBoolean(SHOW_DONE_VISITS_SP,showDoneVisits).commit();
		if (activeFragment instanceof SalesmanRouteFragment) {
			((SalesmanRouteFragment)activeFragment).updateList();
		}
		actionsMenu.findItem(R.id.toggle_done_visits_menu).setTitle(String.format("%s completadas", showDoneVisits ? "Ocultar" : "Mostrar"));
	}

	void generateRequest() {

		// NO_HISTORY keeps the client selector out of the back stack once the user leaves it.
		Intent intent = new Intent(this, RequestClientSelectorActivity_.class).setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		startActivity(intent);

	}

	// Method for exiting order mode
	void disableOrderMode() {
		toolbar.setVisibility(View.VISIBLE);
		orderingToolbar.setVisibility(View.GONE);

		if (activeFragment instanceof SalesmanRouteFragment) {

			((SalesmanRouteFragment)activeFragment).disableOrderMode();

		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every case still ends with the superclass call, whose result is returned.
		switch (item.getItemId()) {
			case R.id.action_pos:
				startPOS();
				break;
			case R.id.action_refresh_data:
				updateData();
				break;
			case R.id.action_route_on_map:
				showRouteOnMap();
				break;
			case R.id.action_order:
				orderList();
				break;
			case R.id.action_order_by_distance:
				orderListByDistance();
				break;
			case R.id.toggle_done_visits_menu:
				toggleDoneVisits();
				break;
			case R.id.new_request_menu:
				generateRequest();
				break;
			case R.id.show_unvoiced_menu:
				showUnvoicedRequests();
			default:
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.nav_waste:
				startActivity(new Intent(this, ProductWastesActivity_.class));
				break;
			case R.id.nav_replacement:
				startActivity(new Intent(this, ProductReplacementActivity_.class));
				break;
			case R.id.nav_expenses:
				startActivity(ExpensesActivity.Companion.getIntent(this));
				break;
			case R.id.nav_discounts:
				startActivity(new Intent(this, GeneralDiscountsActivity.class));
				break;
			case R.id.nav_clients:
				startActivity(new Intent(this, ClientsActivity_.class));
				break;
			case R.id.nav_stock:
				startActivity(new Intent(this, UserStockActivity.class));
				break;
			case R.id.nav_products:
				startActivity(new Intent(this, ProductsActivity_.class));
				break;
			case R.id.nav_payments:
				startActivity(new Intent(this, PaymentsActivity_.class));
				break;
			case R.id.nav_stats:
				Intent intent = new Intent(this, WebAppLinksActivity_.class);
				// Builds the statistics URL by appending the links path to the API base URL.
				intent.putExtra("wsURL", String.format("%s%s", APIConf.getAPIBaseUrl(),"webapp/salesman/statistics/links"));
				intent.putExtra("extraLinks","saleman_statistics");
				startActivity(intent);
				break;
			case R.id.nav_settings:
				startActivity(new Intent(this, SettingsActivity.class));
				break;
			case R.id.nav_client_return:
				startActivity(new Intent(this, ClientReturnsActivity_.class));
				break;
			case R.id.nav_logout:
				sendToLogin();
				break;
			default:
				break;
		}

		// Every item closes the drawer and returns true, including logout and unknown ids.
		drawer.closeDrawer(GravityCompat.START);
		return true;
	}

	/**
	 * A location that arrives with no pending receiver is dropped.
	 */
	@Override
	public void onLocationReceived(Location location) {

		if (locationRequester != null) {

			locationRequester.onLocationReceived(location);
			locationRequester = null;

		}

	}

	@Override
	public void requestLocationAndSendTo(LocationReceiver locationReceiver) {

		locationRequester = locationReceiver;
		requestLocation();

	}

	/**
	 * First resets the stock item to visible and "Mi Stock" so that repeat calls after a refetch
	 * start from a known state. A user who cannot see stock gets it hidden. One who can see stock
	 * but has auto venta disabled sees "Stock disponible". Disabled auto venta also hides
	 * replacement and waste. When it is enabled, replacement follows its own flag and waste keeps
	 * its current visibility.
	 */
	private void updateNavigationItems() {

		navigationView.getMenu().findItem(R.id.nav_stock).setVisible(true);
		navigationView.getMenu().findItem(R.id.nav_stock).setTitle("Mi Stock");

		if (!user.canSeeStock()) {

			navigationView.getMenu().findItem(R.id.nav_stock).setVisible(false);

		}
		else {

			if (!user.getAuto_venta_enabled()) {

				navigationView.getMenu().findItem(R.id.nav_stock).setTitle("Stock disponible");

			}

		}

		if (!user.getAuto_venta_enabled()) {

			navigationView.getMenu().findItem(R.id.nav_replacement).setVisible(false);
			navigationView.getMenu().findItem(R.id.nav_waste).setVisible(false);

		}
		else {

			navigationView.getMenu().findItem(R.id.nav_replacement).setVisible(user.getCan_receive_product_replacements());

		}

	}

	@Override
	public void onRequestFailed(Exception e) {

		// Only an HTTP 403 logs the user out; every failure, including the 403, is still logged.
		if (e instanceof HttpClientErrorException) {
			if (HttpStatus.FORBIDDEN.value() == ((HttpClientErrorException) e).getStatusCode().value()) {
				sendToLogin();
			}
		}
		Log.e("HomeActivity", "Error al actualizar usuario.", e);

	}

	@Override
	public void onSuccessResponse(SessionUser user) {

		// Ignores the user passed in and rereads the session user, which becomes the source for
		// later menu checks.
		this.user = SessionHelper.getSessionUser();

		if (this.user.getPaused()) {

			SessionHelper.sendToPauseActivity(this);

		}
		else {

			updateNavigationItems();

		}

	}

	@Override
	public void onDataUpdated(Intent intent) {

		updatePendingRequestsNotification();

	}

	/**
	 * Counts by walking the whole iterator, since a ListIterator has no size. For example, three
	 * ready requests give "Tienes 3 pedido(s) sin sincronizar". An empty iterator dismisses the
	 * snackbar instead.
	 */
	private void updatePendingRequestsNotification() {

		ListIterator<Request> readyForUpload = RequestRepository.getReadyForUpload(this);

		if (!readyForUpload.hasNext()) {

			pendingRequestsSnackbar.dismiss();
			return;

		}

		int size = 0;
		while (readyForUpload.hasNext()) {

			readyForUpload.next();
			size++;

		}

		pendingRequestsSnackbar.setText(String.format("Tienes %d pedido(s) sin sincronizar", size));
		pendingRequestsSnackbar.show();

	}

	public void showUnvoicedRequests() {
		Intent intent = new Intent(this, UnvoicedRequestsActivity_.class);
		startActivity(intent);
	}

	/**
	 * Answers false whenever the location flow asks whether to show a dialog while requesting
	 * location.
	 */
	@Override
	public boolean shouldShowDialogOnRequestingLocation() {
		return false;
	}

}
