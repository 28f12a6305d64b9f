/*
 * Base for Handle implementations that stores the graph they belong to.
 */
package app.layout;

import k.reflect.Graph;

/**
 * Base for handles made in a graph, their context.
 */
abstract class AbstractHandle implements Handle {

  final Graph context;

  AbstractHandle(Graph context) {
    this.context = context;
  }
}
