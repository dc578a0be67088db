// Stand-in for the Baidu location SDK (com.baidu.location): the address of a BDLocation.
package com.baidu.location;

public class Address {
    /** Full address text; empty when unknown. */
    public final String address;

    public Address(String address) {
        this.address = address == null ? "" : address;
    }
}
