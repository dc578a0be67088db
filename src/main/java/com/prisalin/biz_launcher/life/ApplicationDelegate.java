/*
 * Forwards each application lifecycle call, in list order, to every IAppLife that ManifestParser
 * returns at construction. A null or empty list makes each call do nothing, and onTerminate drops
 * the list after forwarding.
 */
package com.prisalin.biz_launcher.life;

import android.app.Application;
import android.content.Context;

import java.util.List;

public class ApplicationDelegate implements IAppLife {
    private List<IAppLife> list;

    public ApplicationDelegate(Context context) {
        list = new ManifestParser(context).parse();
    }

    @Override
    public void attachBaseContext(Context base) {
        if(list!=null&&list.size()>0){
            for(IAppLife item:list){
                item.attachBaseContext(base);
            }
        }
    }

    @Override
    public void onCreate(Application application) {
        if(list!=null&&list.size()>0){
            for(IAppLife item:list){
                item.onCreate(application);
            }
        }
    }

    @Override
    public void onTerminate(Application application) {
        if(list!=null&&list.size()>0){
            for(IAppLife item:list){
                item.onTerminate(application);
            }
        }
        // Cleared after forwarding, so any later call on this delegate reaches no implementation.
        list=null;
    }
}
