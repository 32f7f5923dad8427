// Stand-in for the Baidu location SDK (a positioning device this machine lacks): a fix.
package com.baidu.location;

public class BDLocation {
}
