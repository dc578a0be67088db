/*
 * Forwards each Application lifecycle call to every IAppLife that ManifestParser returns for the
 * given context, in list order. A null or empty list makes each call do nothing, and onTerminate
 * drops the list so any later call also does nothing.
 */
package com.prisalin.chqapp.life;

import android.app.Application;
import android.content.Context;

import java.util.List;

public class ApplicationDelegate implements IAppLife {

    private List<IAppLife> list;

    public ApplicationDelegate(Context context) {
        // Built once here and shared by all three forwarding methods.
        list = new ManifestParser(context).parse();
    }


    @Override
    public void attachBaseContext(Context context) {
        if (list!= null && list.size()>0) {
            for (IAppLife iAppLife: list){
                iAppLife.attachBaseContext(context);
            }
        }
    }

    @Override
    public void onCreate(Application application) {
        if (list!= null && list.size()>0) {
            for (IAppLife iAppLife: list){
                iAppLife.onCreate(application);
            }
        }
    }

    @Override
    public void onTerminate(Application application) {
        if (list!= null && list.size()>0) {
            for (IAppLife iAppLife: list){
                iAppLife.onTerminate(application);
            }
        }
        list = null;
    }

}
