/*
 * Downloads all tags, with their tag lists expanded, through the paginated reader and replaces the
 * local tag table with them; update depends on download having filled tagsList first.
 */
package cl.quaravel.autoventa.ws;

import android.content.Context;

import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.db.dao.Tag;
import cl.quaravel.autoventa.ws.objects.PaginatedObject;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.springframework.http.HttpMethod;

public class TagsWSReader extends DataDownloader {

    private String WSURL = APIConf.getAPI2BaseUrl() + "tags?expand[]=tag_list";

    List<Tag> tagsList = null;

    public TagsWSReader(DaoSession daoSession, Context context) {
        super(daoSession, context);
    }

    @Override
    public void update() {
        getDs().getTagDao().deleteAll();
        getDs().getTagDao().insertOrReplaceInTx(tagsList, true);
    }

    @Override
    public void download() throws Exception {

        // The anonymous TypeToken subclass keeps the generic Tag item type at runtime, so Gson can
        // deserialize the pages into Tag objects.
        PaginatedObject<Tag> paginatedResult = new PaginatedObject(new TypeToken<PaginatedObject<Tag>>(){}.getType(), 250 );
        paginatedResult.download(WSURL, HttpMethod.GET, getContext(), 1);

        tagsList = paginatedResult.getItems();

    }
}
