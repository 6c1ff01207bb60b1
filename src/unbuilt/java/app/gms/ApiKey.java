/*
 * Immutable key identifying an API client by its api, options and key string. The hash is computed
 * once in the constructor from all three fields via m_2.b, and equals compares the same three
 * fields with m_2.a. Because the hash is fixed at construction, the options object must not change
 * while a key sits in a hash map.
 */
package app.gms;

import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.internal.m_2;

public final class ApiKey<O extends a_2.d_2> {
   public final a_2<O> api;
   public final O options;
   public final int hash;
   public final String keyString;

   public ApiKey(a_2<O> api, O options, String keyString) {
      this.api = api;
      this.options = options;
      this.keyString = keyString;
      this.hash = m_2.b(new Object[]{this.api, this.options, this.keyString});
   }

   public static <O extends a_2.d_2> ApiKey<O> of(a_2<O> api, O options, String keyString) {
      return new ApiKey<>(api, options, keyString);
   }

   public final String getApiName() {
      return this.api.b();
   }

   @Override
   public final boolean equals(Object other) {
      // Null and other types compare unequal; the identity check short-circuits before any field
      // comparison.
      if (other == null) {
         return false;
      } else if (other == this) {
         return true;
      } else if (!(other instanceof ApiKey)) {
         return false;
      } else {
         ApiKey that = (ApiKey)other;
         return m_2.a(this.api, that.api) && m_2.a(this.options, that.options) && m_2.a(this.keyString, that.keyString);
      }
   }

   @Override
   public final int hashCode() {
      return this.hash;
   }
}
