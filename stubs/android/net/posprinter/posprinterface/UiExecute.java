// Stand-in for the receipt printer SDK (net.posprinter): result callback of a binder call, run on the UI thread.
package net.posprinter.posprinterface;

public interface UiExecute {
    void onsucess();

    void onfailed();
}
