/*
 * Mutable pair of a tag's name and its detail text.
 */
package ui.hashtag;

public final class TagInfo {
  public String tagName;
  public String tagNameDetail;
}
