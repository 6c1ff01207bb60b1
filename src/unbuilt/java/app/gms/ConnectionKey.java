/*
 * Value key pairing an ApiKey with a Feature. equals and hashCode both use exactly those two
 * fields, and toString lists them by name. The constructor's token argument is not stored, so it
 * plays no part in equality.
 */
package app.gms;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.m_2;

public final class ConnectionKey {
   public final ApiKey<?> key;
   public final Feature feature;

   public ConnectionKey(ApiKey key, Feature feature, ConnectionKeyToken token) {
      this.key = key;
      this.feature = feature;
   }

   public static Feature getFeature(ConnectionKey connectionKey) {
      return connectionKey.feature;
   }

   public static ApiKey getKey(ConnectionKey connectionKey) {
      return connectionKey.key;
   }

   @Override
   public final boolean equals(Object other) {
      // instanceof already rejects null, so a null argument returns false.
      if (other != null && other instanceof ConnectionKey) {
         ConnectionKey that = (ConnectionKey)other;
         if (m_2.a(this.key, that.key) && m_2.a(this.feature, that.feature)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // Recomputed on every call, unlike ApiKey, which caches its hash.
      return m_2.b(new Object[]{this.key, this.feature});
   }

   @Override
   public final String toString() {
      return m_2.c(this).a("key", this.key).a("feature", this.feature).toString();
   }
}
