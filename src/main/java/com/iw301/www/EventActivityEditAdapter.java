/*
 * Declares an empty class with no fields or methods.
 */
package com.iw301.www;

public class EventActivityEditAdapter {
}
