package org.example;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

/** An object of a class that is neither the Java platform's nor Management Central's; it counts the copies built. */
public class Unexpected implements Serializable
{
  public static int built = 0;

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    in.defaultReadObject();
    built++;
  }
}
