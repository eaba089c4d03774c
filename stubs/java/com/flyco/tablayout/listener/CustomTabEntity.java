// Stand-in for com.flyco.tablayout.listener.CustomTabEntity (FlycoTabLayout).
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
