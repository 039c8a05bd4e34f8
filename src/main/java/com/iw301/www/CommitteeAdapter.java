/*
 * Empty class with no fields or methods; it holds no logic.
 */
package com.iw301.www;

public class CommitteeAdapter{
}
