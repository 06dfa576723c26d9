package cl.quaravel.autoventa.view.activities;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import cl.quaravel.autoventa.R;

/**
 * A screen with a search box in its options menu: each change of the text is a search.
 */
public abstract class SearchActivity extends AppCompatActivity {

    /**
     * @return the menu that holds the search item (R.id.action_search).
     */
    protected abstract int getMenuResource();

    protected abstract void onSearchRequested(String query);

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(getMenuResource(), menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                onSearchRequested(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                onSearchRequested(newText);
                return true;
            }
        });
        return true;
    }
}
