/*
 * Two-way conversion between bytes and strings, with init and reset hooks.
 */
package com.zallavan.business.hawk;

interface Encryption {
  boolean init();

  boolean reset();

  String encrypt(byte[] value);

  byte[] decrypt(String value);
}
