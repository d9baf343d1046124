/*
 * Adds nothing to Participant; every field and method comes from it.
 */
package lorvalia.impl;

import lorvalia.Participant;

public class ParticipantImpl extends Participant {
}
