package com.baiteng.widget;

/**
 * An entry of EventsLookItem's list; it carries nothing the app reads.
 */
public class EventsLookItem2 {
}
