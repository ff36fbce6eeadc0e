package app.db2;

public final class LongHashMap<T> {
   public int size;
   public int capacity = 16;
   public int threshold = (capacity * 4) / 3;
   public Entry<T>[] buckets = new Entry[capacity];

   public T get(long key) {
      // bucket index from both halves of the key, kept non-negative
      int hash = (((int) key ^ (int) (key >>> 32)) & 0x7fffffff) % this.capacity;
      Entry<T> entry = this.buckets[hash];

      while(entry != null) {
         if (entry.key == key) {
            return entry.value;
         }

         entry = entry.next;
      }

      return null;
   }

   public T put(long key, T value) {
      int hash = (((int) key ^ (int) (key >>> 32)) & 0x7fffffff) % this.capacity;
      Entry<T> root = this.buckets[hash];

      for(Entry<T> e = root; e != null; e = e.next) {
         if (e.key == key) {
            T oldValue = e.value;
            e.value = value;
            return oldValue;
         }
      }

      this.buckets[hash] = new Entry<>(key, value, root);
      ++this.size;
      if (this.size > this.threshold) {
         resize(this.capacity * 2);
      }

      return null;
   }

   public T remove(long key) {
      int hash = (((int) key ^ (int) (key >>> 32)) & 0x7fffffff) % this.capacity;
      Entry<T> entry = this.buckets[hash];
      Entry<T> last = null;

      while(entry != null) {
         Entry<T> next = entry.next;
         if (entry.key == key) {
            if (last == null) {
               this.buckets[hash] = next;
            } else {
               last.next = next;
            }

            --this.size;
            return entry.value;
         }

         last = entry;
         entry = next;
      }

      return null;
   }

   public void resize(int newCapacity) {
      Entry<T>[] newBuckets = new Entry[newCapacity];

      for(int i = 0; i < this.buckets.length; i++) {
         Entry<T> e = this.buckets[i];

         while(e != null) {
            long key = e.key;
            int hash = (((int) (key >>> 32) ^ (int) key) & 0x7fffffff) % newCapacity;
            Entry<T> next = e.next;
            e.next = newBuckets[hash];
            newBuckets[hash] = e;
            e = next;
         }
      }

      this.buckets = newBuckets;
      this.capacity = newCapacity;
      this.threshold = this.capacity * 4 / 3;
   }

   public static final class Entry<T> {
      public final long key;
      public T value;
      public Entry<T> next;

      public Entry(long key, T value, Entry<T> next) {
         this.key = key;
         this.value = value;
         this.next = next;
      }
   }
}
