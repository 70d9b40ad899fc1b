// Stand-in, maker's client library: a membership product.
package com.zsxf.framework.bean;

public class RechageBean {
    private String id, name;
    private double price, salePrice;

    public String getId() { return id; }
    public String getName() { return name; }
    public double getPrice() { return price; }
    public double getSalePrice() { return salePrice; }
}
