package com.iw301.www;

/**
 * Element type of the admin screens' export lists; nothing is read from it.
 */
public class Exportpdflist {
}
