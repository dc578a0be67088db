// Stand-in for the Bonree APM click trace hooks (com.bonree.agent.android.engine.external.MethodInfo); every hook is a no-op.
package com.bonree.agent.android.engine.external;

import android.view.View;

public final class MethodInfo {
    private MethodInfo() {
    }

    public static void onClickEventEnter(View view, Object owner) {
    }

    public static void onClickEventEnd() {
    }

    public static void onItemClickEnter(View parent, int position, Object owner) {
    }

    public static void onItemClickEnd() {
    }
}
