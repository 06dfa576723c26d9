/*
 * A statistics list entry that opens a local screen; it has a display name and an activity class.
 */
package cl.quaravel.autoventa;

public class LocalStatisticItem implements StatListItemInterface {

    private String url;
    private String name;
    private Class activityClass;

    public LocalStatisticItem(String name, Class activityClass){
        this.name = name;
        this.activityClass = activityClass;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getUrl() {
        // Always null for local entries, so callers must handle a missing URL.
        return null;
    }

    @Override
    public Class getActivityClass() {
        return activityClass;
    }

    @Override
    public String toString(){
        // Returns the name, so list adapters that render items through toString show it.
        return this.getName();
    }
}
