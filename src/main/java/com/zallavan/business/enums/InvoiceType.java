/*
 * Defines int constants for the invoice kind: 0 none, 1 normal, 2 increment.
 */
package com.zallavan.business.enums;

public class InvoiceType {
    public static final int NONE = 0;
    public static final int NORMAL = 1;
    public static final int INCREMENT = 2;
}
