/*
 * Empty base class with no fields or methods of its own.
 */
package com.quamero.qingtian.event;

public class BaseEvent {
}
