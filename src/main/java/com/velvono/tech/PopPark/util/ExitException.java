package com.velvono.tech.PopPark.util;

/**
 * Thrown to leave the app; MyAppliction's uncaught-exception handler closes the activities and
 * ends the process when it sees it.
 */
public class ExitException extends RuntimeException {
}
