// Stand-in for DCloud uni-MP SDK's capsule menu item (io.dcloud.feature.sdk.MenuActionSheetItem); the app passes an empty list.
package io.dcloud.feature.sdk;

public class MenuActionSheetItem {
}
