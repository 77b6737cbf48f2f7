/*
 * Adds no members of its own and inherits everything from CollectionFunctions, serving as the base
 * for the sequence helpers.
 */
package app.sequence;

import app.collection.CollectionFunctions;

public class SequenceBase extends CollectionFunctions {
}
