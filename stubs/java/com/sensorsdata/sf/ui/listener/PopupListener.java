// Stand-in for the Sensors Focus popup callback interface (com.sensorsdata.sf.ui.listener.PopupListener); only the callbacks the app implements.
package com.sensorsdata.sf.ui.listener;

import com.sensorsdata.sf.ui.view.SensorsFocusActionModel;

public interface PopupListener {
    void onPopupLoadSuccess(String planId);

    void onPopupLoadFailed(String planId, int errorCode, String errorMessage);

    void onPopupClick(String planId, SensorsFocusActionModel actionModel);

    void onPopupClose(String planId);
}
