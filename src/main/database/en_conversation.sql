-- The lesson database that every presenter opens through Room's createFromAsset. The build makes
-- assets/en_conversation.db from this file; tables and types follow the Room entities exactly.
PRAGMA user_version = 1;

CREATE TABLE Category (id INTEGER NOT NULL PRIMARY KEY, name TEXT, value INTEGER, countWords INTEGER, countPhrases INTEGER);
CREATE TABLE Word (id INTEGER NOT NULL PRIMARY KEY, category INTEGER, word TEXT, audio TEXT, learning INTEGER, speaking INTEGER, listening INTEGER);
CREATE TABLE Phrase (id INTEGER NOT NULL PRIMARY KEY, category INTEGER, phrase TEXT, slowAudio TEXT, normalAudio TEXT, learning INTEGER, speaking INTEGER, listening INTEGER);
CREATE TABLE Lesson (id INTEGER NOT NULL PRIMARY KEY, name TEXT, slowAudio TEXT, normalAudio TEXT, learning INTEGER, speaking INTEGER, listening INTEGER);
CREATE TABLE Conversation (id INTEGER NOT NULL PRIMARY KEY, lesson INTEGER, speaker TEXT, english TEXT, slowAudio TEXT, normalAudio TEXT);

-- Progress: what has been learned, spoken and heard, counted against the whole tables.
CREATE VIEW Word_Learning AS SELECT word FROM Word WHERE learning = 1;
CREATE VIEW Word_Speaking AS SELECT word FROM Word WHERE speaking = 1;
CREATE VIEW Word_Listening AS SELECT word FROM Word WHERE listening = 1;
CREATE VIEW Phrase_Learning AS SELECT phrase FROM Phrase WHERE learning = 1;
CREATE VIEW Phrase_Speaking AS SELECT phrase FROM Phrase WHERE speaking = 1;
CREATE VIEW Phrase_Listening AS SELECT phrase FROM Phrase WHERE listening = 1;
CREATE VIEW Conversation_Learning AS
    SELECT Conversation.lesson FROM Conversation JOIN Lesson ON Conversation.lesson = Lesson.id WHERE Lesson.learning = 1;
CREATE VIEW Conversation_Speaking AS
    SELECT Conversation.lesson FROM Conversation JOIN Lesson ON Conversation.lesson = Lesson.id WHERE Lesson.speaking = 1;
CREATE VIEW Conversation_Listening AS
    SELECT Conversation.lesson FROM Conversation JOIN Lesson ON Conversation.lesson = Lesson.id WHERE Lesson.listening = 1;

INSERT INTO Category VALUES
    (1, 'Greetings', 1, 3, 3),
    (2, 'Food and drink', 2, 3, 3),
    (3, 'Travel', 3, 3, 3);

INSERT INTO Word VALUES
    (1, 1, 'hello', 'audio/word_1.wav', 0, 0, 0),
    (2, 1, 'goodbye', 'audio/word_2.wav', 0, 0, 0),
    (3, 1, 'welcome', 'audio/word_3.wav', 0, 0, 0),
    (4, 2, 'bread', 'audio/word_4.wav', 0, 0, 0),
    (5, 2, 'water', 'audio/word_5.wav', 0, 0, 0),
    (6, 2, 'coffee', 'audio/word_6.wav', 0, 0, 0),
    (7, 3, 'ticket', 'audio/word_7.wav', 0, 0, 0),
    (8, 3, 'station', 'audio/word_8.wav', 0, 0, 0),
    (9, 3, 'passport', 'audio/word_9.wav', 0, 0, 0);

INSERT INTO Phrase VALUES
    (1, 1, 'How are you today?', NULL, 'audio/phrase_1.wav', 0, 0, 0),
    (2, 1, 'Nice to meet you.', NULL, 'audio/phrase_2.wav', 0, 0, 0),
    (3, 1, 'See you tomorrow.', NULL, 'audio/phrase_3.wav', 0, 0, 0),
    (4, 2, 'Could I see the menu, please?', NULL, 'audio/phrase_4.wav', 0, 0, 0),
    (5, 2, 'I would like a glass of water.', NULL, 'audio/phrase_5.wav', 0, 0, 0),
    (6, 2, 'Can we have the bill, please?', NULL, 'audio/phrase_6.wav', 0, 0, 0),
    (7, 3, 'Where is the train station?', NULL, 'audio/phrase_7.wav', 0, 0, 0),
    (8, 3, 'How much is a ticket to London?', NULL, 'audio/phrase_8.wav', 0, 0, 0),
    (9, 3, 'What time does the bus leave?', NULL, 'audio/phrase_9.wav', 0, 0, 0);

INSERT INTO Lesson VALUES
    (1, 'Meeting a new neighbour', NULL, NULL, 0, 0, 0),
    (2, 'At the coffee shop', NULL, NULL, 0, 0, 0);

INSERT INTO Conversation VALUES
    (1, 1, 'Anna', 'Hi, I am Anna. I just moved in next door.', NULL, 'audio/lesson_1_1.wav'),
    (2, 1, 'Ben', 'Welcome! I am Ben. Nice to meet you.', NULL, 'audio/lesson_1_2.wav'),
    (3, 1, 'Anna', 'Nice to meet you too. Have you lived here long?', NULL, 'audio/lesson_1_3.wav'),
    (4, 1, 'Ben', 'About five years. It is a quiet street.', NULL, 'audio/lesson_1_4.wav'),
    (5, 1, 'Anna', 'Good to hear. Is there a shop nearby?', NULL, 'audio/lesson_1_5.wav'),
    (6, 1, 'Ben', 'Yes, there is one just around the corner.', NULL, 'audio/lesson_1_6.wav'),
    (7, 2, 'Barista', 'Good morning! What can I get you?', NULL, 'audio/lesson_2_1.wav'),
    (8, 2, 'Tom', 'A large coffee with milk, please.', NULL, 'audio/lesson_2_2.wav'),
    (9, 2, 'Barista', 'Would you like anything to eat?', NULL, 'audio/lesson_2_3.wav'),
    (10, 2, 'Tom', 'No, thank you. How much is that?', NULL, 'audio/lesson_2_4.wav'),
    (11, 2, 'Barista', 'That is three pounds fifty.', NULL, 'audio/lesson_2_5.wav'),
    (12, 2, 'Tom', 'Here you are. Have a nice day!', NULL, 'audio/lesson_2_6.wav');
