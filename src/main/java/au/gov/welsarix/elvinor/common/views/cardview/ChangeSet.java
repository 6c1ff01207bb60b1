/*
 * Groups a list of Card objects under one tag, with a delay that defaults to 0. toString prints
 * the tag, then each card followed by the set's delay.
 */
package au.gov.welsarix.elvinor.common.views.cardview;

import java.util.List;

public class ChangeSet {
    public String tag;
    public List<Card> cards;
    public long delay = 0;

    public ChangeSet() {
    }

    public List<Card> getCards() {
        return cards;
    }

    public long getDelay() {
        return delay;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("\nTag : " + tag);
        for (Card card : cards) {
            builder.append("\n\t Card : ").append(card.toString());
            builder.append("\n\t Delay : ").append(this.delay);
        }
        return builder.toString();
    }

    public ChangeSet(String tag, List<Card> cards) {
        this.tag = tag;
        this.cards = cards;
    }
}
