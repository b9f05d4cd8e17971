// Stand-in for the Tencent IM SDK (com.tencent.imsdk): the base of a message element.
package com.tencent.imsdk;

public class TIMElem {
}
