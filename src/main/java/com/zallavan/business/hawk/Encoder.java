/*
 * Turns any value into bytes and back; decode also takes a DataInfo.
 */
package com.zallavan.business.hawk;

interface Encoder {
  <T> byte[] encode(T value);

  <T> T decode(byte[] bytes, DataInfo dataInfo) throws Exception;
}
